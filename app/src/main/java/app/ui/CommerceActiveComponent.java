/*
 * Component marker whose one getter hands out a mutable, observable Boolean flag.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface CommerceActiveComponent extends ComponentMarker {
    MutableLiveData<Boolean> getCommerceActive();
}
