/*
 * Mutable holder for a list of BcmUnit entries, starting empty.
 */
package app.ui;

import com.bytedance.android.bcm.impl.model.BcmUnit;

import java.util.ArrayList;
import java.util.List;

public final class BcmUnitHolder {
    public final List<BcmUnit> units = new ArrayList();
}
