/*
 * A concrete callback config with only the inherited handler field and nothing added.
 */
package app.ui;

public final class AdSceneCallbackConfigBase extends AdSceneCallbackBase {
}
