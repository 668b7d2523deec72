package app.ui;

/**
 * Describes a component through its target class and a KClassRef2.
 */
public interface ComponentSpec {
  Class<?> getTargetClass();
  KClassRef2 getKClassRef();
}
