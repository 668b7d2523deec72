package app.ui;

/** An operator that a service hands its requests to; each kind declares its own calls. */
public interface Operator2 {
}
