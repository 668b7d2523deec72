/*
 * Builder type named in DataProvider4's Message base, binding the two types together.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DataProviderBuilder2 extends Message.Builder<DataProvider4, DataProviderBuilder2> {
    @Override
    public DataProvider4 build() {
        return null;
    }
}
