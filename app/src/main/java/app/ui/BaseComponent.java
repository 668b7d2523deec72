package app.ui;

/**
 * The base of a creation tool's component: T is the api that it offers the page's other
 * components (getApiComponent, mostly the component itself), and the page steps it through
 * create, resume and destroy; a component overrides the steps that it acts on.
 */
public abstract class BaseComponent<T> {
    public abstract T getApiComponent();

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
