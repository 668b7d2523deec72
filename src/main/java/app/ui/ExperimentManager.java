/*
 * Exposes one ICoinService that forwards every call to the implementation ServiceManager returns
 * for ICoinService. No method adds logic: arguments go through unchanged, and results come back
 * exactly as the delegate gives them. Behavior, threading and null handling are therefore whatever
 * the delegate does. The lookup runs when INSTANCE is built during class initialization, and its
 * result is kept for all later calls.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ICoinService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

public final class ExperimentManager implements ICoinService {
    /**
     * Set while the constructor runs; being final, this reference never changes once the instance
     * exists.
     */
    public final ICoinService delegate = ServiceManager.get().getService(ICoinService.class);

    /**
     * Callers share this instance. The implicit constructor is public, though, so each extra
     * instance created elsewhere would do its own lookup.
     */
    public static final ExperimentManager INSTANCE = new ExperimentManager();

    @Override
    public boolean isCoinHidden() {
        return this.delegate.isCoinHidden();
    }

    @Override
    public BootTask getCoinPanel() {
        return this.delegate.getCoinPanel();
    }

    @Override
    public void clearCoin() {
        this.delegate.clearCoin();
    }

    @Override
    public boolean isCoinRewarded() {
        return this.delegate.isCoinRewarded();
    }

    @Override
    public boolean isCoinAvailable() {
        return this.delegate.isCoinAvailable();
    }

    @Override
    public BaseTabFactory getCoinConfig() {
        return this.delegate.getCoinConfig();
    }

    @Override
    public boolean isCoinPending() {
        return this.delegate.isCoinPending();
    }

    @Override
    public int getCoinType() {
        return this.delegate.getCoinType();
    }

    @Override
    public boolean isCoinNeeded() {
        return this.delegate.isCoinNeeded();
    }

    @Override
    public int getCoinStatus() {
        return this.delegate.getCoinStatus();
    }

    @Override
    public boolean isCoinVisible() {
        return this.delegate.isCoinVisible();
    }

    @Override
    public void refreshCoin() {
        this.delegate.refreshCoin();
    }

    @Override
    public void startCoin() {
        this.delegate.startCoin();
    }

    /**
     * The listener is handed straight to the delegate, and any registration state lives there, not
     * here.
     */
    @Override
    public void addCoinListener(ActivityHost2 activityHost2) {
        this.delegate.addCoinListener(activityHost2);
    }

    @Override
    public boolean isCoinLoggedIn() {
        return this.delegate.isCoinLoggedIn();
    }

    @Override
    public boolean isCoinEligible() {
        return this.delegate.isCoinEligible();
    }

    @Override
    public void resetCoin() {
        this.delegate.resetCoin();
    }

    @Override
    public boolean isCoinShown() {
        return this.delegate.isCoinShown();
    }

    @Override
    public TTAccountInfo getCoinAccountInfo() {
        return this.delegate.getCoinAccountInfo();
    }

    @Override
    public String getCoinTitle() {
        return this.delegate.getCoinTitle();
    }

    @Override
    public TabItem9 getCoinRecord() {
        return this.delegate.getCoinRecord();
    }

    @Override
    public boolean isCoinActive() {
        return this.delegate.isCoinActive();
    }

    @Override
    public boolean isCoinEnabled() {
        return this.delegate.isCoinEnabled();
    }

    @Override
    public boolean isCoinSupported() {
        return this.delegate.isCoinSupported();
    }

    @Override
    public boolean isCoinTaskDone() {
        return this.delegate.isCoinTaskDone();
    }

    @Override
    public int getCoinLevel() {
        return this.delegate.getCoinLevel();
    }

    @Override
    public boolean isCoinClickable() {
        return this.delegate.isCoinClickable();
    }

    @Override
    public boolean isCoinBound() {
        return this.delegate.isCoinBound();
    }

    @Override
    public boolean isCoinAllowed() {
        return this.delegate.isCoinAllowed();
    }

    @Override
    public void finishCoin() {
        this.delegate.finishCoin();
    }

    /**
     * Returns the delegate's map directly; nothing in this method copies or wraps it.
     */
    @Override
    public Map<String, String> getCoinParams() {
        return this.delegate.getCoinParams();
    }

    /**
     * The fragment and the flag pass through untouched, and the delegate defines what they mean.
     */
    @Override
    public void attachFragment(Fragment fragment, boolean z) {
        this.delegate.attachFragment(fragment, z);
    }

    @Override
    public void setCoinEnabled(boolean z) {
        // This class keeps no copy of the flag, so isCoinEnabled reports whatever the delegate now
        // holds.
        this.delegate.setCoinEnabled(z);
    }
}
