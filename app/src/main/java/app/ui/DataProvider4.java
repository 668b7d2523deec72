/*
 * Protobuf message holding one optional string, data_provider, whose wire form is read and written
 * by DataProviderAdapter2 through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DataProvider4 extends Message<DataProvider4, DataProviderBuilder2> {
    public static final ProtoAdapter<DataProvider4> ADAPTER = new DataProviderAdapter2();
    /**
     * Field number 1 on the wire; stays null when the decoded input has no field 1.
     */
    public String data_provider;

    public DataProvider4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public DataProviderBuilder2 newTypedBuilder() {
        return null;
    }


}
