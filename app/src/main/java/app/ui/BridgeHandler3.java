package app.ui;

/** Base JavaScript bridge handler. */
public abstract class BridgeHandler3 {
    /**
     * The JS API name this handler answers, such as getStorage.
     */
    public final String name;

    public BridgeHandler3(String name) {
        this.name = name;
    }

    /** Handles one JavaScript bridge request. */
    public abstract org.json.JSONObject handle(int callbackId, org.json.JSONObject param);
}
