/*
 * Property reference for MusicParams.enableRecord, shared through INSTANCE. get casts the receiver
 * to MusicParams and returns the field as an Object.
 */
package app.ui;

public final class EnableRecordProperty extends PropertyReference3 {
    public static final EnableRecordProperty INSTANCE = new EnableRecordProperty();

    public EnableRecordProperty() {
        super(MusicParams.class, "enableRecord", "getEnableRecord()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((MusicParams) receiver).enableRecord;
    }
}
