package app.ui;

import java.util.List;

public interface EventSink{
    /**
     * Takes a list of activities and a single activity together in one call.
     */
    void dispatch(boolean flag,Object payload,List<? extends HostActivity> activities,HostActivity activity,String tag);
}
