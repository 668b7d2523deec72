package app.ui;

/**
 * Holder class typed to String; its class keys the live tab show type value in data channel
 * lookups.
 */
public final class LiveTabShowTypeKey extends WritableValueHolder<String> {
}
