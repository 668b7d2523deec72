/*
 * Declares the callbacks a host uses to create, set up and release a component's view; nothing
 * here enforces an order between them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ComponentViewDelegate {
    void detach();

    View createView(LayoutInflater inflater, ViewGroup parent);

    void onCreate();

    void onViewCreated(View view, Bundle savedInstanceState);
}
