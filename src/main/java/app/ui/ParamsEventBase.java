package app.ui;

/**
 * Abstract report context whose parameter type must extend PowerListEventBase.
 */
public abstract class ParamsEventBase<PARAMS extends PowerListEventBase> extends ReportContext2<PARAMS> {
}
