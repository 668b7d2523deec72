/*
 * Holds the upload host, access key pair, session token and service id that ImageXUploadTask hands
 * to its uploader; any field may be null.
 */
package app.ui

data class ImageUploadCredentials(
    /**
     * 上传池Host
     */
    val uploadDomain: String?,
    /**
     * 上传要用到的AccessKey
     */
    val accessKeyId: String?,
    /**
     * 上传要用到的AccessSecret
     */
    val secretAccessKey: String?,
    /**
     * 上传要用到的SessionToken
     */
    val sessionToken: String?,
    val serviceId: String?
) {
    /**
     * Prints under the label AuthConfig and calls the host uploadHost rather than uploadDomain.
     */
    override fun toString(): String {
        return "AuthConfig(uploadHost=$uploadDomain, accessKeyId=$accessKeyId, " +
                "secretAccessKey=$secretAccessKey, sessionToken=$sessionToken, serviceId=$serviceId)"
    }
}
