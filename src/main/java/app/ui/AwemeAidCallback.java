/*
 * Handles the two-argument callback of one load attempt for an item at a given index. A failed
 * attempt below the retry cap asks the view model to retry. A non-null result records the index in
 * the view model's pendingRetries map under the item's aid.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AwemeAidCallback extends LambdaBase implements Function2 {
    public final int retryCount;
    public final PhotoSlidesViewModel viewModel;
    public final Aweme aweme;
    public final int pageType;
    public final int index;

    public AwemeAidCallback(int retryCount, PhotoSlidesViewModel viewModel, Aweme aweme, int pageType, int index) {
        super(2);
        this.retryCount = retryCount;
        this.viewModel = viewModel;
        this.aweme = aweme;
        this.pageType = pageType;
        this.index = index;
    }

    @Override
    public final Object invoke(Object result, Object error) {
        // Retries happen only while retryCount is below 3, each one passing retryCount + 1, so a
        // chain starting at 0 retries at most three times. Once the cap is reached, an error that
        // comes with a non-null result is recorded like a success.
        if (error == null || this.retryCount >= 3) {
            if (result != null) {
                try {
                    HashSet<Integer> set = this.viewModel.pendingRetries.get(this.aweme.getAid());
                    if (set != null) {
                        set.add(Integer.valueOf(this.index));
                    } else {
                        this.viewModel.pendingRetries.put(this.aweme.getAid(), SetFactory.setOf(new Integer[]{this.index}));
                    }
                } catch (Throwable throwable) {
                    // Bookkeeping failures are reported, not rethrown, so invoke still returns
                    // Unit.
                    ErrorReporter19.report(throwable);
                }
            }
        } else {
            this.viewModel.retryLoad(this.pageType, this.index, this.retryCount + 1, this.aweme);
        }
        return Unit.INSTANCE;
    }
}
