/*
 * Presenter base that copies the arguments of each sendRequest call into a new params list,
 * replacing the previous one, before passing them to the base presenter. The whole call sits
 * inside the LJI/LJ bracket for id 137855.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.ArrayList;
import java.util.List;

public class ParamCollector<T extends BaseModel, K extends SearchListenerM> extends BasePresenter4<T,K> {

    public List<Object> params;
    @Override
    public boolean sendRequest(Object... objects) {
        boolean isPerformanceOn = MethodIDManager.LJI(137855);

        int length = objects.length;
        // A new list on every call means params always holds only the most recent arguments.
        params = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            params.add(objects[i]);
        }

        boolean ret = super.sendRequest(objects);

        if (isPerformanceOn) {
            MethodIDManager.LJ();
        }

        return ret;
    }
}
