package app.ui;

// Empty class
public final class EmptyStub43 {
}
