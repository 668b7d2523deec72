/*
 * Wire message holding a geographic address as thirteen string fields: codes, a city name, l0 to
 * l4 geo name ids, lat and lng as text, an address line and a geohash. GeoAddressAdapter is its
 * adapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GeoAddress extends Message<GeoAddress, GeoAddressBuilder> {
  public static final ProtoAdapter<GeoAddress> ADAPTER = new GeoAddressAdapter();

  public String city_code;

  public String region_code;

  public String city_name;

  public String l4_geo_name_id;

  public String l3_geo_name_id;

  public String l2_geo_name_id;

  public String l1_geo_name_id;

  public String l0_geo_name_id;

  public String subdivision_code;

  public String lat;

  public String lng;

  public String address;

  public String geohash;

  /**
   * Starts with every field null and no unknown-field bytes.
   */
  public GeoAddress() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public GeoAddressBuilder newBuilder() {
    return null;
  }
}
