package app.ui;

import java.util.List;

/**
 * Contract for types that list their parent scope classes and can check that scope.
 */
public interface ParentScopeProvider {
    void checkParentScope();

    List<Class<Object>> getParentScopes();
}
