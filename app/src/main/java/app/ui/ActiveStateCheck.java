package app.ui;

// Abstraction for checking active status
public interface ActiveStateCheck {
    /**
     * Has a single abstract method, so a lambda or method reference can implement it.
     */
    boolean isActive();
}
