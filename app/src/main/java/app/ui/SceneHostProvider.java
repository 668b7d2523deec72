package app.ui;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Exposes the scene host as an MutableSharedFlow.
 */
public interface SceneHostProvider {
    MutableSharedFlow getSceneHost();
}
