/*
 * Holds a list of product ids and queries diamonds for them through ExperimentTracker.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

public final class DiamondQuery2 {
    public final List<String> productIds;

    public final List<Diamond> queryDiamonds() {
        // The result is cast without checking element types, so a non-Diamond element fails only
        // when it is read. productIds is used exactly as passed to the constructor.
        return (List) ExperimentTracker.getInstance().query(2, 0, this.productIds).getResult();
    }

    public DiamondQuery2(List<String> list) {
        this.productIds = list;
    }
}
