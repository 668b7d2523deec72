package app.ui;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface SameObjectMatcher {
  /** Checks if the parameter object is the same as this object */
  boolean isSame(Object object);
}
