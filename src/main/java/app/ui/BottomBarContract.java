/*
 * Declares the bottom bar's contract. Setters cover the title, switch, busy, highlight and layout
 * mode. Observers are registered against a lifecycle owner and receive a title string, a
 * visibility or enabled flag, or an integer count. The contract also exposes selection and
 * visibility LiveData and a close event.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BottomBarContract extends ConfirmDialog3 {
    void setTitle(final String param1);

    void setSwitchEnabled(final boolean enabled);

    void setBusy(final boolean busy);

    void setHighlighted(final boolean highlighted);

    void refreshUi();

    void setLayoutMode(final int layoutMode);

    void observeTitle(final LifecycleOwner owner, final Function1<? super String, Unit> observer);

    void observeVisible(final LifecycleOwner owner, final Function1<? super Boolean, Unit> observer);

    void observeCount(final LifecycleOwner owner, final Function1<? super Integer, Unit> observer);

    void observeEnabled(final LifecycleOwner owner, final Function1<? super Boolean, Unit> observer);

    LiveData<Boolean> getSelectionState();

    LiveData<Boolean> getVisibleState();

    LiveEvent<Unit> getCloseEvent();
}
