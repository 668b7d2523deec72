/*
 * Button listener that publishes its fixed index to a MutableLiveData and then to an optional
 * callback.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MutableLiveData<Integer> liveData;

    public final int index;

    public final Function1<Integer, Unit> callback;

    public LiveDataCheckListener(MutableLiveData<Integer> liveData, int index, Function1<? super Integer, Unit> callback) {
        this.liveData = liveData;
        this.index = index;
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Runs on both checking and unchecking, unlike CheckedIndexListener, so unchecking also
        // writes the index. setValue must run on the main thread, which is where Android delivers
        // this callback.
        this.liveData.setValue(Integer.valueOf(this.index));
        Function1<Integer, Unit> function = this.callback;
        if (function != null) {
            // The callback fires after the LiveData update, so liveData.getValue() already returns
            // the index when it runs.
            function.invoke(Integer.valueOf(this.index));
        }
    }
}
