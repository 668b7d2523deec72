package app.ui;

public interface GiftMarker {
}
