/*
 * Tab data source that is bound to a host, registers list cell types and takes a lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.powerlist.PowerCell;

public interface BillboardCellOperator extends TabDataSource {
    void bindHost(AbilityHost abilityHost);

    void registerCellTypes(Class<? extends PowerCell<?>>... cellClasses);

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
}
