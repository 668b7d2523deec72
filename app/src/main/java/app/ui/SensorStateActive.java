/*
 * One shared instance of this SensorStateBase subclass, created eagerly and held in INSTANCE.
 */
package app.ui;

public final class SensorStateActive extends SensorStateBase {
    public static final SensorStateActive INSTANCE = new SensorStateActive();
}
