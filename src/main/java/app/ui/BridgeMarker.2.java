package app.ui;

public interface BridgeMarker {
}
