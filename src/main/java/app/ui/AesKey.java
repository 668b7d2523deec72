/*
 * Builds AES lookup tables once, when the class loads, and for each instance expands a key into
 * encryption and decryption round-key schedules. The static block derives the S-box, the inverse
 * S-box and the te/td column tables. The constructor runs key expansion into encKeys, then derives
 * decKeys by reading encKeys back to front and applying inverse column mixing to the inner round
 * keys. AesCipher.cryptBlocks reads decKeys, rounds, td0-td3 and invSBox.
 */
package app.ui;

public final class AesKey {
   public static final int[] sBox = new int[256];
   public static final int[] invSBox = new int[256];
   public static final int[] te0 = new int[256];
   public static final int[] te1 = new int[256];
   public static final int[] te2 = new int[256];
   public static final int[] te3 = new int[256];
   public static final int[] td0 = new int[256];
   public static final int[] td1 = new int[256];
   public static final int[] td2 = new int[256];
   public static final int[] td3 = new int[256];
   /**
    * Round constants; index 0 is never read, since i / wordCount is at least 1 for every expanded
    * word.
    */
   public static final int[] rcon = {0, 1, 2, 4, 8, 16, 32, 64, 128, 27, 54};
   public final int[] words;
   public final int wordCount;
   /**
    * Rounds follow the key's word count: 4, 6 or 8 words give 10, 12 or 14 rounds and an
    * expandedSize of 44, 52 or 60 words.
    */
   public final int rounds;
   public final int expandedSize;
   public final int[] encKeys;
   public final int[] decKeys;

   // builds the S-boxes and the round tables from multiplication by 2 in GF(2^8)
   static {
      // doubled[i] is i times 2 in GF(2^8): values of 128 and above overflow 8 bits and are
      // reduced by 0x11b, so 0x80 becomes 0x100 ^ 0x11b = 0x1b.
      int[] doubled = new int[256];

      for(int i = 0; i < 256; ++i) {
         if (i < 128) {
            doubled[i] = i << 1;
         } else {
            doubled[i] = i << 1 ^ 0x11b;
         }
      }

      int x = 0;
      int xInv = 0;

      for(int count = 0; count < 256; ++count) {
         int sx = xInv << 1 ^ xInv ^ xInv << 2 ^ xInv << 3 ^ xInv << 4;
         // Folds the bits shifted above bit 7 back into the low byte and adds the affine constant
         // 0x63, giving the S-box value of x.
         sx = sx & 255 ^ sx >>> 8 ^ 0x63;
         sBox[x] = sx;
         invSBox[sx] = x;
         int x2 = doubled[x];
         int x4 = doubled[x2];
         int x8 = doubled[x4];
         // Multiplying by 0x101 and 0x1010100 copies bytes into lanes, so encWord holds s, s, 3s,
         // 2s from the top byte down. te0 rotates that to 2s, s, s, 3s, and te1 to te3 are further
         // rotations.
         int encWord = doubled[sx] * 257 ^ sx * 16843008;
         te0[x] = encWord << 24 | encWord >>> 8;
         te1[x] = encWord << 16 | encWord >>> 16;
         te2[x] = encWord << 8 | encWord >>> 24;
         te3[x] = encWord << 0;
         // In the same way decWord holds 9x, 13x, 11x, 14x from the top byte. It is stored at
         // index sx, so each td lookup also undoes the S-box.
         int decWord = x4 * 65537 ^ 16843009 * x8 ^ x2 * 257 ^ 16843008 * x;
         td0[sx] = decWord << 24 | decWord >>> 8;
         td1[sx] = decWord << 16 | decWord >>> 16;
         td2[sx] = decWord << 8 | decWord >>> 24;
         td3[sx] = decWord << 0;
         // Zero has no inverse, so the walk continues from 1 after it.
         if (x == 0) {
            xInv = 1;
            x = 1;
         } else {
            x = doubled[doubled[doubled[x8 ^ x2]]] ^ x2;
            xInv ^= doubled[doubled[xInv]];
         }
      }
   }

   /**
    * The key length in bytes should be a multiple of 4, since its word count sets the number of
    * rounds.
    */
   public AesKey(byte[] key) {
      this.words = AesCipher.bytesToWords(key);
      this.wordCount = this.words.length;
      this.rounds = this.wordCount + 6;
      this.expandedSize = 4 * (this.rounds + 1);
      int[] expanded = new int[this.expandedSize];

      for(int i = 0; i < this.expandedSize; ++i) {
         int temp;
         if (i < this.wordCount) {
            temp = this.words[i];
         } else {
            int prevWord = expanded[i - 1];
            int modWord = i % this.wordCount;
            // Every wordCount-th word gets RotWord, SubWord and a round constant in its top byte;
            // with a 16-byte key, i = 4 uses rcon[1] = 1.
            if (modWord == 0) {
               int rotWord = prevWord >>> 24 | prevWord << 8;
               int subWord = sBox[rotWord >>> 24 & 255] << 24 | sBox[rotWord >>> 16 & 255] << 16 | sBox[rotWord >>> 8 & 255] << 8 | sBox[rotWord & 255];
               int rconIndex = i / this.wordCount;
               prevWord = subWord ^ rcon[rconIndex] << 24;
            } else if (this.wordCount > 6 && modWord == 4) {
               prevWord = sBox[prevWord >>> 24 & 255] << 24 | sBox[prevWord >>> 16 & 255] << 16 | sBox[prevWord >>> 8 & 255] << 8 | sBox[prevWord & 255];
            }

            temp = expanded[i - this.wordCount] ^ prevWord;
         }

         expanded[i] = temp;
      }

      this.encKeys = expanded;
      int[] decExpanded = new int[this.expandedSize];

      // Reads encKeys backwards one round at a time. For 44 words, k = 0..3 take words 40, 43, 42,
      // 41, so each round key comes out with words 1 and 3 swapped, matching the swap in
      // cryptBlocks.
      for(int k = 0; k < this.expandedSize; ++k) {
         int idx = this.expandedSize - k;
         int tempWord;
         if (k % 4 != 0) {
            tempWord = this.encKeys[idx];
         } else {
            tempWord = this.encKeys[idx - 4];
         }

         // Inner round keys pass through sBox and then the td tables, which cancels the S-box and
         // leaves inverse column mixing; the first and last round keys stay raw.
         if (k >= 4 && idx > 4) {
            tempWord = td0[sBox[tempWord >>> 24 & 255]] ^ td1[sBox[tempWord >>> 16 & 255]] ^ td2[sBox[tempWord >>> 8 & 255]] ^ td3[sBox[tempWord & 255]];
         }

         decExpanded[k] = tempWord;
      }

      this.decKeys = decExpanded;
   }
}
