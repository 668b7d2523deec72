package app.ui;

public final class MonitorParamsHolder {

    /**
     * Each holder gets its own fresh parameter builder.
     */
    public final ParamsBuilder params = new ParamsBuilder();

    public MonitorParamsHolder(String name) {
    }
}
