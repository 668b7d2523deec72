/*
 * Names the IP address family, with the unspecified value at ordinal zero.
 */
package app.ui;

public enum AddressFamily {
    ADDRESS_FAMILY_UNSPECIFIED,
    ADDRESS_FAMILY_IPV4,
    ADDRESS_FAMILY_IPV6;

    private AddressFamily() {}
}
