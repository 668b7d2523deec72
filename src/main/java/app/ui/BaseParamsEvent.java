/*
 * Abstract track event that narrows its params type to PowerListBase subclasses and adds no
 * behavior.
 */
package app.ui;

public abstract class BaseParamsEvent<PARAMS extends PowerListBase>
        extends BaseTrackEvent<PARAMS> {
}
