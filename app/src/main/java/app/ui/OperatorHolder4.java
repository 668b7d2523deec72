package app.ui;

/** Holds the operator that a repository hands its requests to, and frees it on release. */
public interface OperatorHolder4<T> {
    Operator2 getOperator();

    void release();
}
