/*
 * Contract that builds a SignatureCertificate, flagged for request or response use.
 */
package app.ui;

/**
 * 证书初始化接口
 */
public interface CertInitializer {
    SignatureCertificate initCert(boolean isRequest, boolean isResponse) throws Exception;
}
