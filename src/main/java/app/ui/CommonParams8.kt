package app.ui

data class CommonParams8(
    val osVersion: String,
    val appVersion: String,
    val appId: String,
    val channel: String,
    val commonDynamicParams: DynamicParams2,
) {
    /**
     * Declared in the body, so the generated data-class members leave it out; the overrides below
     * add it back.
     */
    val os = "Android"

    // The fixed os value takes part in hashCode and toString like the other fields.
    override fun hashCode(): Int =
        ((((os.hashCode() * 31 + osVersion.hashCode()) * 31 + appVersion.hashCode()) * 31 +
            appId.hashCode()) * 31 + channel.hashCode()) * 31 + commonDynamicParams.hashCode()

    /**
     * The label reads CommonParams, not the class name.
     */
    override fun toString(): String =
        "CommonParams(os=$os, osVersion=$osVersion, appVersion=$appVersion, appId=$appId, " +
            "channel=$channel, commonDynamicParams=$commonDynamicParams)"
}
