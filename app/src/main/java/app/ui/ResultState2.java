package app.ui;

/**
 * Empty base type; EmptyResultState is one of its subtypes.
 */
public abstract class ResultState2 {
}
