/*
 * Implements the encourage service with no behavior: queries report nothing encouraged, blocked or
 * present, lists are EmptyList.INSTANCE, and the add, remove and clear calls do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.service.IIMEncourageMufService;

import java.util.List;

public final class NullImMufService implements IIMEncourageMufService {
    @Override
    public final boolean isEncouraged(String str) {
        return false;
    }

    @Override
    public final void clearEncourageByUid(String str) {
    }

    @Override
    public final List<String> getEncourageList(int i) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isEncourageBlocked(String str) {
        return false;
    }

    @Override
    public final void addEncourage(ContentionInfo contentionInfo) {
    }

    @Override
    public final boolean hasEncourage(ContentionInfo contentionInfo) {
        return false;
    }

    @Override
    public final void removeEncourage(ContentionInfo contentionInfo) {
    }

    @Override
    public final int getEncourageCount(String str) {
        // Every id reports -1 rather than 0, so a caller checking for a zero or positive count
        // sees neither.
        return -1;
    }
}
