package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The context that a hybrid page's bridge calls run in: the page's container id, the context and
 * view it shows in.
 */
public class BridgeSdkContext {
    private final String containerID;
    private final Context context;
    private final View view;

    public BridgeSdkContext() {
        this(null, null, null);
    }

    public BridgeSdkContext(String containerID, Context context, View view) {
        this.containerID = containerID;
        this.context = context;
        this.view = view;
    }

    public String getContainerID() {
        return containerID;
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    /** The activity that the page's context belongs to, or null. */
    public Activity getActivity() {
        return context != null ? TuxDialogHelper.findActivity(context) : null;
    }
}
