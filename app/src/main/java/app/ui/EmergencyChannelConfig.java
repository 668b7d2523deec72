/*
 * Serializable entry naming a component and its raw config list; AirCushionSettings.findConfig
 * picks the entry whose component is "air_cushion".
 */
package app.ui;

import java.io.Serializable;
import java.util.List;

public final class EmergencyChannelConfig implements Serializable {

    public String component;

    public List<Object> config;
}
