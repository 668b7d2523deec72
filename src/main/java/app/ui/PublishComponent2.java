/*
 * Component contract: a Boolean loading LiveData, a confirm dialog built from a callback and two
 * flags, panel dismissal and back handling.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PublishComponent2 extends ComponentMarker {
    LiveData<Boolean> getLoadingState();

    PublishCheck<?> showConfirmDialog(Function0<Unit> function0, boolean z, boolean z2);

    void dismissPanel();

    void onBackPressed();
}
