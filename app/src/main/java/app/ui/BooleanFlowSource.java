package app.ui;

import androidx.lifecycle.LiveData;

/**
 * Source of an observable enabled flag, held as a LiveData of Boolean.
 */
public interface BooleanFlowSource {
    LiveData<Boolean> observeEnabled();
}
