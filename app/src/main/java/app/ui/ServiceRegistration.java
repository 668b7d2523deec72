package app.ui;

/**
 * Declares the service provider classes of the annotated component.
 */
public @interface ServiceRegistration {
    /**
     * Each class listed must extend DependencyProvider; the compiler rejects any other class here.
     */
    Class<? extends DependencyProvider<?>>[] service();
}
