/*
 * Bundles the location control configuration: permission, location and consent configs keyed by
 * string, global frequency configs, and version, token, errCode and source. Equality and hashing
 * cover all nine fields. Maps and lists compare by content, so instances built with different map
 * classes but equal entries are equal.
 */
package app.ui

import com.bytedance.bpea.basics.Cert

class LocationControlConfigs(
    val initializationConfig: InitializationConfig?,
    val permissionConfigs: Map<String, PermissionConfig>,
    val locationConfigs: Map<String, LocationConfig>,
    val consentConfigs: Map<String, ConsentConfig>,
    val globalFreqConfigs: List<FrequencyConfig>,
    val version: String?,
    val token: String?,
    val errCode: Int,
    val source: String
) {
    /**
     * Shorter form that leaves initializationConfig and version null and sets source to "common".
     */
    constructor(
        permissionConfigs: Map<String, PermissionConfig>,
        locationConfigs: Map<String, LocationConfig>,
        consentConfigs: Map<String, ConsentConfig>,
        globalFreqConfigs: List<FrequencyConfig>,
        token: String?,
        errCode: Int
    ) : this(null, permissionConfigs, locationConfigs, consentConfigs, globalFreqConfigs, null, token, errCode, "common")

    /**
     * Looks up the entry stored under the cert's token; returns null when no entry has that key.
     */
    fun getPermissionConfig(cert: Cert): PermissionConfig? {
        return permissionConfigs.get(cert.certToken())
    }

    public override fun toString(): String {
        return "LocationControlConfigs(initializationConfig=" + initializationConfig + ", permissionConfigs=" + permissionConfigs + ", locationConfigs=" + locationConfigs + ", consentConfigs=" + consentConfigs + ", globalFreqConfigs=" + globalFreqConfigs + ", version=" + version + ", token=" + token + ", errCode=" + errCode + ", source=" + source + ')'
    }

    /**
     * Combines the fields as result = result * 31 + next. A null initializationConfig, version or
     * token adds 0, and errCode adds its own value, so DEFAULT's -1 subtracts one at that step.
     */
    public override fun hashCode(): Int {
        var result = initializationConfig?.hashCode() ?: 0
        result = result * 31 + permissionConfigs.hashCode()
        result = result * 31 + locationConfigs.hashCode()
        result = result * 31 + consentConfigs.hashCode()
        result = result * 31 + globalFreqConfigs.hashCode()
        result = result * 31 + (version?.hashCode() ?: 0)
        result = result * 31 + (token?.hashCode() ?: 0)
        result = result * 31 + errCode
        result = result * 31 + source.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationControlConfigs) return false
        val locationControlConfigs: LocationControlConfigs = other
        if (initializationConfig != locationControlConfigs.initializationConfig) return false
        if (permissionConfigs != locationControlConfigs.permissionConfigs) return false
        if (locationConfigs != locationControlConfigs.locationConfigs) return false
        if (consentConfigs != locationControlConfigs.consentConfigs) return false
        if (globalFreqConfigs != locationControlConfigs.globalFreqConfigs) return false
        if (version != locationControlConfigs.version) return false
        if (token != locationControlConfigs.token) return false
        if (errCode != locationControlConfigs.errCode) return false
        if (source != locationControlConfigs.source) return false
        return true
    }

    companion object {
        /**
         * Empty maps and list, no token and errCode -1, built through the short constructor, so
         * source is "common" and version is null.
         */
        @JvmField
        val DEFAULT: LocationControlConfigs = LocationControlConfigs(LinkedHashMap(), LinkedHashMap(), emptyMap(), ArrayList(), null, -1)
    }
}
