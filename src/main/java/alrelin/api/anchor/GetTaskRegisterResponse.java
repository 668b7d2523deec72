package alrelin.api.anchor;

import serialization.FieldKey;

public final class GetTaskRegisterResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        /**
         * A primitive that reads false both when unregistered and when the key is absent.
         */
        @FieldKey("registered") public boolean registered;
    }
}
