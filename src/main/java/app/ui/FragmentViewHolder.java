package app.ui;

import android.view.View;

public class FragmentViewHolder {
    public final View getFragmentView() {
        // Casts this to DramaTopTabMainAssem, so any other subclass throws ClassCastException
        // here.
        return ((DramaTopTabMainAssem) this).fragment.getView();
    }
}
