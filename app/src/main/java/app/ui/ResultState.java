package app.ui;

public interface ResultState {
}
