/*
 * Immutable value holder for one int duration, with equality, hashing and a text form all based on
 * that single field.
 */
package app.ui;

/**
 * Audio metadata; the duration defaults to 4000.
 */
public final class AudioMetaDataInfo {
  
  public final int duration;
  
  public AudioMetaDataInfo(){
    this(4000);
  }
  
  public AudioMetaDataInfo(int duration){
    this.duration=duration;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this==other) {
      return true;
    } else if(!(other instanceof AudioMetaDataInfo)){
      return false;
    }
    return duration==((AudioMetaDataInfo) other).duration;
  }
  
  @Override
  public final int hashCode(){
    // The duration itself serves as the hash, so two instances that are equal by duration always
    // hash alike.
    return duration;
  }
  
  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AudioMetaDataInfo(duration=").append(duration).append(')'));
  }
}
