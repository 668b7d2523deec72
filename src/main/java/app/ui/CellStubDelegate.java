/*
 * Property delegate that resolves to the CellStub found through the cell's stub, or to null when
 * the cell has no stub.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public final class CellStubDelegate<T, V> implements PropertyDelegate {
    public final PowerCell cell;

    @Override
    public Object getValue(Object obj, PropertyRef property) {
        PowerPageHost stub = cell.getStub();
        if (stub != null) {
            return stub.findCell(CellStub.class);
        }
        return null;
    }

    public CellStubDelegate(PowerCell powerCell) {
        this.cell = powerCell;
    }
}
