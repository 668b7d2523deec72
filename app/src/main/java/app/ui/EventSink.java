/*
 * Callback that sends a payload, flag and tag together with a list of fragment activities.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface EventSink{
    void dispatch(boolean flag,Object payload,List<? extends FragmentActivity> activities,FragmentActivity activity,String tag);
}
