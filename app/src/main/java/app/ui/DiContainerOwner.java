package app.ui;

public interface DiContainerOwner {
    DiContainer getDiContainer();
}
