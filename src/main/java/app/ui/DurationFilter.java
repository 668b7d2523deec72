/*
 * Media filter that takes an Integer index, looks up that entry in a list of durations, and
 * accepts it by range.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService;

import java.util.ArrayList;

public final class DurationFilter implements IAVInfoService.IFilterMedia {
    public final ArrayList<Long> durationsMs;

    public DurationFilter(ArrayList<Long> durationsMs) {
        // Stores the caller's list itself, not a copy, so later edits to that list change what
        // filter accepts.
        this.durationsMs = durationsMs;
    }

    // Accepts an index whose duration lies strictly between 10000 and 600000.
    @Override
    public final boolean filter(Object o) {
        ArrayList<Long> list = this.durationsMs;
        Integer index = (Integer) o;
        // Boundaries fail: 10000 and 600000 are rejected, while 10001 and 599999 pass.
        return (Long) ListProtector.get(list, index) > 10000L && (Long) ListProtector.get(list, index) < 600000L;
    }
}
