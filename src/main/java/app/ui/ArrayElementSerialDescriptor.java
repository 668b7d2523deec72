/*
 * Wraps another _15yq and reports from LJFF that descriptor's LJFF value with "Array" appended,
 * built once in the constructor; a wrapped "Point" gives "PointArray".
 */
package app.ui;

import X._15yb;
import X._15yq;

public final class ArrayElementSerialDescriptor extends _15yb {
    public final String serialName;

    public ArrayElementSerialDescriptor(_15yq serialDescriptor) {
        super(serialDescriptor);
        this.serialName = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(serialDescriptor.LJFF()).append("Array"));
    }

    @Override
    public final String LJFF() {
        return this.serialName;
    }
}
