/*
 * Gson-mapped message body holding one integer read from the epi_action JSON key.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaEPIMessage {

    @SerializedName("epi_action")
    public int epiAction;
}
